package app.binding.common.mapper;

public final class
Launcher {

    public static final int
    resourceId = 2131298019;

    private
    Launcher() {}
}
