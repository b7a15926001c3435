/*
 * Holds the activity component handed in by ActivityComponentImpl.getViewComponentBuilder.
 */
package app.di;

public final class ViewComponentBuilder {
    public final ActivityComponentImpl activity;

    public ViewComponentBuilder(
            SingletonCImpl singleton,
            ActivityRetainedCImpl retained,
            ActivityComponentImpl activity) {
        this.activity = activity;
    }
}
