/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.velvovio.yj.ui.dialog;

public class ElectricNoDialog {
}
