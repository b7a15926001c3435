package activity;

/**
 * Injection hook that CooperateContextListener invokes on the generated component.
 */
public interface CooperateContract {
    void injectCooperateActivity();
}
