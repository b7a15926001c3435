package activity;

import app.log.LogHub;
import cn.syvivia.translator.model.AgentInfoModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserAgentAgentInfoHandler implements Function1<Object, Object> {
    public UserAgentAgentInfoHandler() {
    }

    /**
     * Logs the model's string form, "null" for null input, and always returns Unit.INSTANCE.
     * Input that is not an AgentInfoModel fails the cast.
     */
    @Override
    public final Object invoke(Object it) {
        AgentInfoModel model = (AgentInfoModel)it;
        LogHub.broadcaster.log(String.valueOf(model));
        return Unit.INSTANCE;
    }
}
