package injection;

/** Injects LoadingDialog; the fragment component implements it. */
public interface LoadingDialog_GeneratedInjector {
    void injectLoadingDialog();
}
