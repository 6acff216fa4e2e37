package service

/** The component that app.di.ServiceProvider's kind 1 builds. */
class ServiceComponent
