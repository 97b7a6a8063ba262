/*
 * Holds a file type's name, MIME type and optional type head as a value object. Name and MIME type
 * are checked for null at construction, and typeHead is the only field with a setter. Equality and
 * hashing use all three fields, so changing typeHead on an object already used as a hash key
 * changes its hash.
 */
package app.kv;

import kotlin.jvm.internal.Intrinsics;

public final class FileTypeInfo {
    public String name;
    public String mimeType;
    public String typeHead;

    public FileTypeInfo(String name, String mimeType, String typeHead) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.name = name;
        this.mimeType = mimeType;
        this.typeHead = typeHead;
    }

    public final String getName() {
        return this.name;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getTypeHead() {
        return this.typeHead;
    }

    public final void setTypeHead(String str) {
        this.typeHead = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileTypeInfo)) {
            return false;
        }
        FileTypeInfo fileTypeInfo = (FileTypeInfo)obj;
        // areEqual is null-safe, so two objects whose typeHead is null compare equal on that
        // field.
        return Intrinsics.areEqual(this.name, fileTypeInfo.name)
                && Intrinsics.areEqual(this.mimeType, fileTypeInfo.mimeType)
                && Intrinsics.areEqual(this.typeHead, fileTypeInfo.typeHead);
    }

    public int hashCode() {
        // Combines the fields as (name*31 + mimeType)*31 + typeHead, with a null typeHead counting
        // as 0, which keeps it consistent with equals.
        int hashCode = (this.name.hashCode() * 31 + this.mimeType.hashCode()) * 31;
        String str = this.typeHead;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "FileTypeInfo(name=" + this.name + ", mimeType=" + this.mimeType + ", typeHead=" + this.typeHead + ")";
    }
}
