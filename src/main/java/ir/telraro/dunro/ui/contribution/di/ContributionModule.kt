/*
 * Builds one Koin module from ContributionModuleDefinitions and exposes it as contributionModule.
 */
package ir.telraro.dunro.ui.contribution.di

import org.koin.dsl.module

private val module = module(moduleDeclaration = ContributionModuleDefinitions::invoke)

val contributionModule get() = module
