package app.pay

import app.ad.task.AdTask
import app.ad.task.AdTaskManager

/** The ad step a prompt waits on, with the manager that runs it. */
class PaymentHelper(@JvmField val manager: AdTaskManager, @JvmField val request: AdTask)
