package monitoring

/**
 * The ANR monitor's factory that ViewModelFactoryProvider's kind 0 builds: [onAnr] is what each
 * ANR is handed to (TaskFunction's kind 0). Nothing creates one yet.
 */
class MonitorFactory(val onAnr: (Any?) -> Any?)
