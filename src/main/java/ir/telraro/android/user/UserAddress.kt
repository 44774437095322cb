/*
 * Pairs a province with a city and builds one display title from both.
 */
package ir.telraro.android.user

data class UserAddress (val province: Province, val city: City) {


    /**
     * Built on first read and then cached, with the city title placed before the province title.
     */
    val title by lazy { city.title + "\u060C استان "+ province.title }
}
