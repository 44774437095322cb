/*
 * Builds the Koin module that wires the data layer: each definition creates one repository on
 * first request, joining a remote data source with, for some features, a database-backed or cache
 * data source, and registers it under both its concrete repository type and the matching
 * data-source interface. Every argument written as get() is resolved by its constructor parameter
 * type from the running Koin graph, so the providers of those types must be loaded alongside this
 * module before any of these singletons is requested.
 */
package ir.telraro.dunro.di

import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.AreaDataSource
import ir.telraro.dunro.dataaccess.BusinessDataSource
import ir.telraro.dunro.dataaccess.CategoryDataSource
import ir.telraro.dunro.dataaccess.CommentDataSource
import ir.telraro.dunro.dataaccess.ContributionDataSource
import ir.telraro.dunro.dataaccess.ConversationDataSource
import ir.telraro.dunro.dataaccess.EditSuggestionDataSource
import ir.telraro.dunro.dataaccess.HomeDataSource
import ir.telraro.dunro.dataaccess.LandingDataSource
import ir.telraro.dunro.dataaccess.SettingDataSource
import ir.telraro.dunro.dataaccess.SidewalkDataSource
import ir.telraro.dunro.dataaccess.StoryDataSource
import ir.telraro.dunro.dataaccess.TokenDataSource
import ir.telraro.dunro.dataaccess.UserListsDataSource
import ir.telraro.dunro.dataaccess.cache.AccountCacheDataSource
import ir.telraro.dunro.dataaccess.cache.SettingCacheDataSource
import ir.telraro.dunro.dataaccess.cache.SidewalkCacheDataSource
import ir.telraro.dunro.dataaccess.cache.TokenCacheDataSource
import ir.telraro.dunro.dataaccess.local.AppDatabase
import ir.telraro.dunro.dataaccess.local.AreaLocalDataSource
import ir.telraro.dunro.dataaccess.local.BusinessLocalDataSource
import ir.telraro.dunro.dataaccess.local.StoryLocalDataSource
import ir.telraro.dunro.dataaccess.remote.AccountRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.AreaRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.BusinessRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.CategoryRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.CommentRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.ContributionRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.ConversationRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.EditSuggestionRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.HomeRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.LandingRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.SettingRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.SidewalkRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.StoryRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.TokenRemoteDataSource
import ir.telraro.dunro.dataaccess.remote.UserListsRemoteDataSource
import ir.telraro.dunro.dataaccess.repository.AccountRepository
import ir.telraro.dunro.dataaccess.repository.AreaRepository
import ir.telraro.dunro.dataaccess.repository.BusinessRepository
import ir.telraro.dunro.dataaccess.repository.CategoryRepository
import ir.telraro.dunro.dataaccess.repository.CommentRepository
import ir.telraro.dunro.dataaccess.repository.ContributionRepository
import ir.telraro.dunro.dataaccess.repository.ConversationRepository
import ir.telraro.dunro.dataaccess.repository.EditSuggestionRepository
import ir.telraro.dunro.dataaccess.repository.HomeRepository
import ir.telraro.dunro.dataaccess.repository.LandingRepository
import ir.telraro.dunro.dataaccess.repository.SettingRepository
import ir.telraro.dunro.dataaccess.repository.SidewalkRepository
import ir.telraro.dunro.dataaccess.repository.StoryRepository
import ir.telraro.dunro.dataaccess.repository.TokenRepository
import ir.telraro.dunro.dataaccess.repository.UserListsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Only repositories are registered by this module; the remote, local and cache data sources are
 * constructed inline and held by the repository that creates them.
 */
val dataAccessModule = module {

    // Because of the bind clause, asking Koin for BusinessDataSource or for BusinessRepository
    // returns the same singleton instance.
    single {
        // The database-backed definitions each call AppDatabase(androidContext()) themselves, so
        // Business, Area and Story each construct their own AppDatabase; androidContext() needs
        // the Android context to have been supplied when Koin was started, or resolving this
        // definition fails.
        BusinessRepository(
            BusinessRemoteDataSource(get()),
            BusinessLocalDataSource(AppDatabase(androidContext()).businessDao())
        )
    } bind BusinessDataSource::class

    single { HomeRepository(HomeRemoteDataSource(get())) } bind HomeDataSource::class

    single { CategoryRepository(CategoryRemoteDataSource(get())) } bind CategoryDataSource::class

    // Setting pairs its remote source with a cache data source rather than a database DAO; the
    // cache receives one injected dependency chosen by its parameter type.
    single { SettingRepository(SettingRemoteDataSource(get()), SettingCacheDataSource(get())) } bind SettingDataSource::class

    single {
        AreaRepository(
            AreaRemoteDataSource(get()),
            AreaLocalDataSource(AppDatabase(androidContext()).areaDao())
        )
    } bind AreaDataSource::class

    single {
        // The cache is built first only so it can be passed as the second argument;
        // TokenRemoteDataSource takes two injected dependencies, each resolved independently by
        // its parameter type.
        val cache = TokenCacheDataSource(get())
        TokenRepository(TokenRemoteDataSource(get(), get()), cache)
    } bind TokenDataSource::class

    single { CommentRepository(CommentRemoteDataSource(get())) } bind CommentDataSource::class

    // SidewalkCacheDataSource takes two injected dependencies, so changing either constructor
    // parameter type changes which definition Koin supplies for it.
    single { SidewalkRepository(SidewalkRemoteDataSource(get()), SidewalkCacheDataSource(get(), get())) } bind SidewalkDataSource::class

    single { ConversationRepository(ConversationRemoteDataSource(get())) } bind ConversationDataSource::class

    single { UserListsRepository(UserListsRemoteDataSource(get())) } bind UserListsDataSource::class

    single { ContributionRepository(ContributionRemoteDataSource(get())) } bind ContributionDataSource::class

    single { LandingRepository(LandingRemoteDataSource(get())) } bind LandingDataSource::class

    // AccountRepository takes a third injected dependency besides its remote and cache sources,
    // resolved by that parameter's type when the singleton is first created.
    single { AccountRepository(AccountRemoteDataSource(get(), get()), AccountCacheDataSource(get()), get()) } bind AccountDataSource::class

    // Story follows the same pattern as Business and Area, taking the storyDao() of the
    // AppDatabase it constructs here.
    single {
        StoryRepository(
            StoryRemoteDataSource(get()),
            StoryLocalDataSource(AppDatabase(androidContext()).storyDao())
        )
    } bind StoryDataSource::class

    // Like Home, Category, Comment, Conversation, UserLists, Contribution and Landing,
    // EditSuggestion's repository is given only a remote data source, with no local or cache
    // layer.
    single { EditSuggestionRepository(EditSuggestionRemoteDataSource(get())) } bind EditSuggestionDataSource::class
}
