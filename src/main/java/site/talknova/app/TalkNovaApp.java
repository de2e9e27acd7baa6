/*
 * Exposes seven services as lazy fields on the Application, so none is built until it is first
 * read, and each is reused after that.
 */
package site.talknova.app;

import android.app.Application;

import app.chat2.ServiceProvider;

/**
 * The application: holds the app's services, each made once on first use by ServiceProvider of
 * its kind (0 preferences, 1 secure store, 2 account session, 3 API client, 4 database, 5 sync
 * manager, 6 update manager).
 */
public final class TalkNovaApp extends Application {
   /**
    * kotlin.LazyKt.lazy without a mode is synchronized, so a service is built only once even when
    * two threads first read it at the same moment.
    */
   public final kotlin.Lazy preferences = kotlin.LazyKt.lazy(new ServiceProvider(this, 0));
   public final kotlin.Lazy secureStore = kotlin.LazyKt.lazy(new ServiceProvider(this, 1));
   public final kotlin.Lazy accountSession = kotlin.LazyKt.lazy(new ServiceProvider(this, 2));
   public final kotlin.Lazy apiClient = kotlin.LazyKt.lazy(new ServiceProvider(this, 3));
   public final kotlin.Lazy database = kotlin.LazyKt.lazy(new ServiceProvider(this, 4));
   public final kotlin.Lazy syncManager = kotlin.LazyKt.lazy(new ServiceProvider(this, 5));
   public final kotlin.Lazy updateManager = kotlin.LazyKt.lazy(new ServiceProvider(this, 6));
}
