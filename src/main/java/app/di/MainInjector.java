/*
 * Declares the injection entry point that ContextListener calls on the activity's component.
 */
package app.di;

public interface MainInjector {
  void injectMainActivity();
}
