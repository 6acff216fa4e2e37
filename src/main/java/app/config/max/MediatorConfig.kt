package app.config.max

import s6.AdUnitConfig

interface MediatorConfig : BaseMediatorConfig, AdUnitConfig
