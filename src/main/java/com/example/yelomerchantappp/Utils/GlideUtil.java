/*
 * Loads an image into an ImageView with Glide through a builder. The view is fixed at
 * construction; the item, the error and placeholder resources and an optional listener are set by
 * chained calls; build starts the request. The listener is only told whether the load finished or
 * failed, and Glide still draws the image or the error drawable either way.
 */
package com.example.yelomerchantappp.Utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideUtil {

    /**
     * Told the outcome of a request started by build: one method for a drawn image, the other for
     * a failure.
     */
    public interface OnLoadCompleteListener {
        void onLoadCompleted();

        void onLoadFailed();
    }

    public static class GlideUtilBuilder {
        private final ImageView imageView;
        /**
         * Anything Glide's load accepts, for example a URL string, a Uri, a File or a resource id.
         */
        private Object loadItem;
        /**
         * Drawable resource ids; if left unset they stay 0, and 0 is passed to Glide as it is.
         */
        private int error;
        private int placeholder;
        private OnLoadCompleteListener loadCompleteListener;

        public GlideUtilBuilder(ImageView imageView) {
            this.imageView = imageView;
        }

        public GlideUtilBuilder setLoadItem(Object loadItem) {
            this.loadItem = loadItem;
            return this;
        }

        public GlideUtilBuilder setError(int error) {
            this.error = error;
            return this;
        }

        public GlideUtilBuilder setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public GlideUtilBuilder setLoadCompleteListener(OnLoadCompleteListener loadCompleteListener) {
            this.loadCompleteListener = loadCompleteListener;
            return this;
        }

        public void build() {
            // A request equal to the one already on the view would be dropped for the old one,
            // and with it this listener: clear the old one first.
            Glide.with(imageView).clear(imageView);
            Glide.with(imageView)
                    .load(loadItem)
                    .error(error)
                    .placeholder(placeholder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (loadCompleteListener != null)
                                loadCompleteListener.onLoadFailed();
                            // Returning false leaves Glide to show the error drawable itself, so
                            // the listener only observes.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (loadCompleteListener != null)
                                loadCompleteListener.onLoadCompleted();
                            // False lets Glide set the drawable on the view as usual.
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }
}
