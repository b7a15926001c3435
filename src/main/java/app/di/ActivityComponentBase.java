/*
 * Declares the abstract type that the activity-level component implements, in one class. It
 * gathers the inject method of every activity contract, the chat and error callbacks, and the Hilt
 * entry points for view model factories, fragment builders and view builders.
 * ActivityComponentImpl supplies all the bodies, so a contract added to this list needs a matching
 * override there.
 */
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
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no members of its own. Every abstract method comes from the listed interfaces, so
 * dropping an interface also drops the need for its inject method.
 */
public abstract class ActivityComponentBase
        implements MainInjector, AIExplainContract, AboutContract, AccountCenterContract, AccountSecurityContract, CheckInContract, CooperateContract, ExplainWordContract, FeedbackContract, LoginContract, LuckGameContract, CollectionContract, PinYinShowContract, SideConversationContract, SplashContract, TranslateContract, UserAgentContract, VIPContract, WebViewContract, WordsContract, ConversationContract, ChatCallback, ErrorCallback, DefaultViewModelFactories.ActivityEntryPoint, ComponentBuilders.ActivityBuilder, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent {
}
