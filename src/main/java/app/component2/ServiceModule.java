/*
 * Builds UserDetails objects from an AppGraph. The constructor keeps the graph and also wraps a
 * ServiceDataModuleFactory for the given data module in a DoubleCheck provider.
 */
package app.component2;

import android.content.Context;

import app.di.component.AppGraph;

import velrato.android.common.structure.domain.UserDetails;
import app.data.common.DatabaseProvider;
import app.di.module.ServiceDataModule;
import app.di.module.ServiceDataModuleFactory;
import app.resources.ResourceRetriever;

import dagger.internal.Preconditions;

public final class ServiceModule implements ServiceComponent {

  /**
   * The only field createServiceConfig reads; the context and resource retriever are fetched from
   * it on every call.
   */
  public final AppGraph appComponent;

  public ServiceModule(ServiceDataModule serviceModule, AppGraph appComponent, ServiceModuleBuilder builder) {
    this.appComponent = appComponent;
    // the wrapped provider is created but not stored
    dagger.internal.DoubleCheck.provider(new ServiceDataModuleFactory(serviceModule));
  }

  /**
   * Each call returns a new UserDetails. The context and resource retriever come from the graph
   * and are null-checked, so a null throws before return, and the DatabaseProvider is always newly
   * created.
   */
  public final UserDetails createServiceConfig() {
    UserDetails userDetails = new UserDetails();
    Context context = appComponent.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    userDetails.context = context;
    ResourceRetriever resourceRetriever = appComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    userDetails.resourceRetriever = resourceRetriever;
    userDetails.databaseProvider = new DatabaseProvider();
    return userDetails;
  }
}
