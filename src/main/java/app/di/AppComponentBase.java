package app.di;

import activity.AIExplainContract;
import activity.AboutContract;
import activity.AccountCenterContract;
import activity.AccountSecurityContract;
import activity.CheckInContract;
import activity.CollectionContract;
import activity.CooperateContract;
import activity.ExplainWordContract;
import activity.FeedbackContract;
import activity.LoginContract;
import activity.LuckGameContract;
import activity.PinYinShowContract;
import activity.SideConversationContract;
import activity.SplashContract;
import activity.TranslateContract;
import activity.UserAgentContract;
import activity.VIPContract;
import activity.WebViewContract;
import activity.WordsContract;
import callback.ChatCallback;
import callback.ErrorCallback;
import component.ComponentBuilders;
import conversation.ConversationContract;
import generated.GeneratedComponent;
import viewmodel.HiltViewModelFactory2;

/**
 * One activity component implements every screen contract, so all activities inject through the
 * same type. ActivityComponentImpl supplies the methods.
 */
public abstract class AppComponentBase
        implements MainInjector, AIExplainContract, AboutContract, AccountCenterContract, AccountSecurityContract, CheckInContract, CooperateContract, ExplainWordContract, FeedbackContract, LoginContract, LuckGameContract, CollectionContract, PinYinShowContract, SideConversationContract, SplashContract, TranslateContract, UserAgentContract, VIPContract, WebViewContract, WordsContract, ConversationContract, ChatCallback, ErrorCallback, HiltViewModelFactory2.ViewModelBuilder, ComponentBuilders.ActivityBuilder, GeneratedComponent {
}
