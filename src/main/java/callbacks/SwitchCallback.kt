package callbacks

import app.analytics.params.ConsentCallback

/** ConsentCallback under the name t_2 gives it (its last kind stores the embedded vendor list in "en"). */
class SwitchCallback(target: Any?, kind: Int) : ConsentCallback(target, kind)
