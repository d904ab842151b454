package app.main.common.feature.search.ui.action

/** What a search widget action opens: a search, the trending words, or recent searches. */
enum class SearchAction { Search, Trending, Recent }
