package com.dallevik.core.component.expandable

/**
 * Describes the configuration applied to the ExpandableLinearViewGroup.
 */
internal class ViewGroupExpandableConfiguration : ExpandableConfiguration
