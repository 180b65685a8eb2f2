/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.ralnetia.services.admin.server;

public class AliasAPI {
}
