package fragments

/** A consent screen's fragment, whatever its view model (base.BaseFragment). */
typealias BaseFragment = base.BaseFragment<*>
