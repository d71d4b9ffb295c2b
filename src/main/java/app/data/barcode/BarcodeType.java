/*
 * Lists the barcode formats; CODE_39 is the only one defined.
 */
package app.data.barcode;

public enum BarcodeType {
    CODE_39
}
