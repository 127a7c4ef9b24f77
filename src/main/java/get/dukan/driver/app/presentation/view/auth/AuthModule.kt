package get.dukan.driver.app.presentation.view.auth

import lambdas.SharedLambda

import org.koin.dsl.module

@JvmField
val authModule = module(moduleDeclaration = SharedLambda(0))
