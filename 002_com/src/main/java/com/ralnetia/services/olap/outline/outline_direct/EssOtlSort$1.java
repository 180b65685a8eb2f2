package com.ralnetia.services.olap.outline.outline_direct;

/**
 * Empty class with no members.
 */
class EssOtlSort$1 {}
