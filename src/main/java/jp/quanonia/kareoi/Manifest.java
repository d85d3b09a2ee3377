package jp.quanonia.kareoi;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name prefixed with this package, jp.quanonia.kareoi.
         */
        public static final String C2D_MESSAGE = "jp.quanonia.kareoi.permission.C2D_MESSAGE";
    }
}
