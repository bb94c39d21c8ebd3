/*
 * Loads images into ImageViews with Glide, without transformations and with the same placeholder
 * for loading and for errors. loadImage skips a null URL string and leaves the view as it is.
 * loadUriImage passes its Uri to Glide unchecked.
 */
package ir.galretra.driver.view.common;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import ir.galretra.driver.appconfig.MyApp;

import taxi.hailo.driver.R;

public class ImageLoader {

    public static void loadUriImage(Uri url, ImageView imageView) {
        // Binding to the application instance ties the request to the app's lifetime rather than
        // to the screen holding the ImageView.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(MyApp.getInstance()).load(url);
        requestBuilder.apply(com.bumptech.glide.request.RequestOptions.noTransformation()
                .error(R.drawable.image_placeholder)
                .placeholder(R.drawable.image_placeholder)
        );
        requestBuilder.into(imageView);
    }

    private static void loadImageIfNotNull(String url, ImageView imageView) {
        if (url != null) {
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(MyApp.getInstance()).load(url);
            requestBuilder.apply(com.bumptech.glide.request.RequestOptions.noTransformation()
                    .error(R.drawable.image_placeholder)
                    .placeholder(R.drawable.image_placeholder)
            );

            requestBuilder.into(imageView);
        }
    }

    public static void loadImage(String url, ImageView imageView) {
        loadImageIfNotNull(url, imageView);
    }
}
