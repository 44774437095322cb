package ir.telraro.dunro.dataaccess

/**
 * Selects which data source to read from.
 * REMOTE reads from the remote source, LOCAL from local storage.
 */
enum class DataSourceType {
    /**
     * Passed to SettingDataSource.getOnlineConfig to choose where the config is read from.
     */
    REMOTE, LOCAL
}
