/*
 * Lets the user pick one Option from a list shown in a dialog. Each show call builds a new dialog
 * with a RecyclerView backed by SpinnerAdapter. Tapping an item passes that Option to the caller's
 * listener and then closes the dialog.
 */
package ir.galretra.driver.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ir.galretra.driver.view.adapter.SpinnerAdapter;

import taxi.hailo.driver.R;

public class OptionPicker {

    private Context context;

    private Dialog dialog;


    public OptionPicker(Context context){
        this.context = context;

    }

    /**
     * Each call replaces the dialog field with a new dialog, and the click lambda dismisses
     * whichever dialog the field holds when it runs.
     */
    public void show(List<Option> options, OnOptionSelectedListener onOptionSelectedListener) {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_select_item);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        SpinnerAdapter adapter = new SpinnerAdapter(context,item -> {

            // The listener runs before dismiss, so it can still act while the picker is on screen.
            onOptionSelectedListener.onOptionSelected(item);

            dialog.dismiss();
        });

        recyclerView.setAdapter(adapter);

        adapter.setItems(options);

        dialog.show();
    }


    public interface OnOptionSelectedListener{
        void onOptionSelected(Option item);
    }

    /**
     * Pairs a numeric id with the title shown in the list.
     */
    public static class Option{

        private String title;
        private int id;

        public Option(int id, String title){
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

    }
}
