package com.prinotor.itrade.ui.view;

/**
 * File types told apart by their first bytes (hex of the file header); the lower-case name is
 * the extension the file gets.
 */
public enum FileType {
    JPEG("FFD8FF"),
    PNG("89504E47"),
    GIF("47494638"),
    BMP("424D"),
    PDF("255044462D"),
    ZIP("504B0304"),
    RAR("52617221"),
    DOC("D0CF11E0");

    private final String header;

    FileType(String header) {
        this.header = header;
    }

    /** The hex of the header bytes a file of this type starts with. */
    public String getHeader() {
        return header;
    }
}
