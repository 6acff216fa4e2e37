package rewards

import callbacks.Callback1

/** The function that StateConsumer's kinds 4 on hand each value to; nothing creates one yet. */
interface RewardHandler : Callback1
