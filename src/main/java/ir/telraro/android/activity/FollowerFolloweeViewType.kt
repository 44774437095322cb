package ir.telraro.android.activity

// Todo: it is not important, but convert this class to enum type
class FollowerFolloweeViewType {
    /**
     * PENDING is also sent as the "type" extra when opening followers, so its text doubles as a
     * key.
     */
    companion object {
        var FOLLOWERS = "دنبال می\u200cشود"
            private set
        var FOLLOWING = "دنبال می\u200cکند"
            private set
        var PENDING = "درخواست\u200cهای دنبال کردن"
            private set
        var INVITE = "دعوت دوستان"
            private set
        var SEARCH = "جستجو"
            private set
    }
}
