package measurement

/** A refresh-rate measurement, as [app.refresh.RequestState] keeps it; nothing in the program takes one yet. */
class Measurement
