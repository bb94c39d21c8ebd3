/*
 * Shows a one-time highlight over a view of the current activity, titled and explained in a bold
 * typeface, using the ShowcaseView library.
 */
package ir.galretra.driver.view.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;

import com.github.amlcurran.showcaseview.ShowcaseView;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

import ir.galretra.driver.view.typeface.TypefaceCache;

import ir.galretra.driver.view.viewcomponent.RoundButton;

import taxi.hailo.driver.R;

public class ShowcaseHelper {



    /**
     * Highlights the wallet view under shot id 1, with a fixed title and message.
     */
    public static void showAccountWalletTip(Context context)
    {
        showShowcase(context,R.id.tv_account_wallet,1,"اعتبار","حداقل اعتبار برای  گرفتن سفر 25هزار تومان میباشد.");
    }

    /**
     * The context must be an Activity, since both the builder and the target cast it; singleShot
     * records shotId so the library does not show a tip with the same id again.
     */
    private static void showShowcase(Context context, int targetViewId, int shotId,String title, String text)
    {
        // A hidden button replaces the end button, so the tip is closed by touching outside it.
        Button emptyButton = new RoundButton(context);
        emptyButton.setVisibility(View.GONE);

        // One paint is used for both title and text, so both are drawn in the bold typeface.
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(TypefaceCache.getInstance().getBoldTypeface(context));

        ShowcaseView.Builder builder = new ShowcaseView.Builder((Activity) context, false);

        builder.setTarget(new ViewTarget(targetViewId, (Activity) context));

        builder.setContentTitle(title);
        builder.setContentTextPaint(textPaint);
        builder.setContentTitlePaint(textPaint);
        builder.setStyle(R.style.CustomShowcaseTheme2);
        builder.singleShot(shotId);
        builder.withMaterialShowcase();
        builder.hideOnTouchOutside();
        builder.replaceEndButton(emptyButton);
        builder.setContentText(text);

        builder.build();


    }
}
