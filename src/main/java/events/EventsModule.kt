package events

/** The events module that app.di.ServiceProvider's kind 1 touches before it builds its component. */
object EventsModule
