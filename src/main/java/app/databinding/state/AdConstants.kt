package app.databinding.state

sealed class AdConstants
