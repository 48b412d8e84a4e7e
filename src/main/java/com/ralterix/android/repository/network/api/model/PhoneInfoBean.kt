/*
 * Holds one mutable service number, which stays null unless a value is given.
 */
package com.ralterix.android.repository.network.api.model

data class PhoneInfoBean(
    var service_number: String?=null

)
