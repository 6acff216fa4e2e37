package service

/** The component that app.di.ServiceProvider's kind 1 builds. Nothing asks for it yet. */
class ServiceComponent
