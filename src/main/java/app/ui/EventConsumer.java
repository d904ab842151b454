package app.ui;

public final class EventConsumer extends BaseViewModel
{
}
