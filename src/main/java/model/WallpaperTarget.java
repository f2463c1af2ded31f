package model;

/** The screens a wallpaper is set on; SetWallpaperTask branches on the ordinal. */
public enum WallpaperTarget {
    HOME,
    LOCK,
    BOTH
}
