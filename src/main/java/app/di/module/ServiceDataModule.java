/*
 * Empty class with no members; ServiceDataModuleFactory hands out an existing instance.
 */
package app.di.module;

public class ServiceDataModule {
}
