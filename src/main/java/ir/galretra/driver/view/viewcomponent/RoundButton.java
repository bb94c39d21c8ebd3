/*
 * Button that takes only a Context and sets the sh_round_btn drawable as its background.
 */
package ir.galretra.driver.view.viewcomponent;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import taxi.hailo.driver.R;

public class RoundButton extends AppCompatButton {

    public RoundButton(Context context) {
        super(context);

        applyRoundBackground();
    }

    private void applyRoundBackground() {
        setBackgroundResource(R.drawable.sh_round_btn);
    }
}
