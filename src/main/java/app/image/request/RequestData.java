package app.image.request;

import android.graphics.drawable.Drawable;

/**
 * Exposes a request's data source and drawable; subclasses supply both.
 */
public abstract class RequestData {
   public abstract DataSource getData();

   public abstract Drawable getDrawable();
}
