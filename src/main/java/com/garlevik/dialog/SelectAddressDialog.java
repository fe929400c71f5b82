package com.garlevik.dialog;

/**
 * The region dialog's type. The map screen picks province, city and district with the province
 * picker (province.json) and only declares a field of this type, so nothing here is called.
 */
public class SelectAddressDialog {
}
