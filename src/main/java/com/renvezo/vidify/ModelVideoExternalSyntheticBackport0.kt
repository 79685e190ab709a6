/*
 * Declares an empty class with no members, state or behavior.
 */
package com.renvezo.vidify

class ModelVideoExternalSyntheticBackport0
