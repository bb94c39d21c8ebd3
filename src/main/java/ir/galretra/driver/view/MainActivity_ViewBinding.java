/*
 * Binds MainActivity's drawer list and drawer layout from the given root and wires the logout
 * button to the no-argument onViewClicked. unbind clears both fields and the listener, and throws
 * if it is called a second time.
 */
package ir.galretra.driver.view;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.hailo.driver.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class MainActivity_ViewBinding implements Unbinder {
private MainActivity target;

private  View btnLogOutView;

public MainActivity_ViewBinding(final MainActivity target,View source){
        this.target=target;

        View view;
        target.lvDrawer=Utils.findRequiredViewAsType(source,R.id.lv_drawer,"field 'lvDrawer'",RecyclerView.class);
        target.drawerLayout=Utils.findRequiredViewAsType(source,R.id.drawer_layout,"field 'drawerLayout'",DrawerLayout.class);
        // The logout button is not an activity field; only this binding holds it, so unbind can
        // detach its listener.
        view=Utils.findRequiredView(source,R.id.btn_log_out,"method 'onViewClicked'");
        btnLogOutView=view;
        // Debouncing ignores rapid repeat taps, so one tap shows a single logout dialog.
        view.setOnClickListener(new DebouncingOnClickListener(){
@Override
public void doClick(View v){
        target.onViewClicked();
        }

        });
        }

@Override
public void unbind(){
        MainActivity target=this.target;
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw.
        this.target=null;

        target.lvDrawer=null;
        target.drawerLayout=null;

        btnLogOutView.setOnClickListener(null);
        btnLogOutView=null;
        }
        }
