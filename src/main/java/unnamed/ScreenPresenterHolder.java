/*
 * Creates one ScreenPresenter per holder from the AppController's context.
 */
package unnamed;

public class ScreenPresenterHolder {
    private AppController appComponent = AppController.getInstance();
    public ScreenPresenter presenter = new ScreenPresenter(appComponent.context);
}
