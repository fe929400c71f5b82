/*
 * Three package-private constants, GRANTED, DENIED and NOT_FOUND, carrying no behaviour.
 */
package com.garlevik.util.runtimepermissions;

enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
