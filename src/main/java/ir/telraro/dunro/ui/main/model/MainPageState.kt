/*
 * Lists the page states for MainViewModel.loadFragment, which MainActivity starts with SEARCH.
 */
package ir.telraro.dunro.ui.main.model

enum class MainPageState {
    SEARCH, WALK, PROFILE
}
