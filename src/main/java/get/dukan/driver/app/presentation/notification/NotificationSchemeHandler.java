/*
 * Decides how to present an incoming push once its deep link has been parsed into a
 * DeepLinkActions value; the Boolean argument is not read. An order update with order JSON is
 * decoded into a domain order, starts the service's coroutine for the new push scheme and is
 * passed to the service's order-push handling. An account-status action posts on the event bus and
 * shows a notification that opens the main screen. Any other action shows a notification that
 * opens MainActivity, carrying the deep link as intent data when one was given.
 */
package get.dukan.driver.app.presentation.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mindorks.nybus.NYBus;

import get.dukan.driver.app.data.dto.order.NotificationOrderDto;
import get.dukan.driver.app.domain.model.order.NotificationOrder;
import get.dukan.driver.app.presentation.util.deeplink.DeepLinkActions;
import get.dukan.driver.app.presentation.view.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class NotificationSchemeHandler implements Function2<Boolean, DeepLinkActions, Unit> {
    public final String orderJson;
    public final CoreFirebaseMessagingService service;
    public final String title;
    public final String message;
    public final String deepLink;

    public NotificationSchemeHandler(String orderJson, CoreFirebaseMessagingService service, String title, String message, String deepLink){
        this.orderJson = orderJson;
        this.service = service;
        this.title = title;
        this.message = message;
        this.deepLink = deepLink;
    }

    @Override
    public Unit invoke(Boolean aBoolean, DeepLinkActions deepLinkAction) {
        int notificationId = CoreFirebaseMessagingService.notificationId;
        if(deepLinkAction instanceof DeepLinkActions.OrderUpdate){
            DeepLinkActions.OrderUpdate action = (DeepLinkActions.OrderUpdate) deepLinkAction;
            String orderNotificationStage = action.getOrderNotificationStage();
            // When the order JSON is null, an order update shows nothing and starts nothing.
            if(orderJson != null) {
                NotificationOrder order = new Gson().fromJson(this.orderJson, new TypeToken<NotificationOrderDto>(){}).toDomain();
                // The coroutine is started on GlobalScope and not awaited, so handleOrderPush runs
                // straight away without waiting for it.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> this.service.handleNewPushNotificationScheme(continuation));
                this.service.handleOrderPush(
                        orderNotificationStage,
                        this.title,
                        this.message,
                        order
                );
            }

        }
        else if(deepLinkAction instanceof DeepLinkActions.AccountStatus){
                // Posts an empty string on this channel, so subscribers of the channel are only
                // signalled and get no payload.
                NYBus.get().post("", "STATUS_UPDATE_CHANNEL");
                this.service.showNotification(
                        DeepLinkBuilder.buildMainPendingIntent(this.service.getApplicationContext()),
                        this.title,
                        this.message
                );
        }
        else {
            Intent i = new Intent(this.service, MainActivity.class);
            if (this.deepLink != null) {
                // With no deep link the intent has no data, and MainActivity opens with no URI.
                i.setData(Uri.parse(this.deepLink));
            }
            // Request code 0 is shared by every such notification, but the intent data takes part
            // in PendingIntent matching, so different deep links give different PendingIntents.
            this.service.showNotification(
                    PendingIntent.getActivity(this.service, 0,
                            i, PendingIntent.FLAG_IMMUTABLE),
                    this.title,
                    this.message
            );
        }
        // Unit is returned to satisfy the Kotlin Function2 contract, because the result carries no
        // value.
        return Unit.INSTANCE;
    }
}
