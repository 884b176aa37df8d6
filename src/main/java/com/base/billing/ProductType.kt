/*
 * Two product kinds, Subscription and InApp, with no fields or behaviour of their own.
 */
package com.base.billing

enum class ProductType { Subscription, InApp }
