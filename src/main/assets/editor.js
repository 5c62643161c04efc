// Shared script of the local rich-text pages (1.html, share.html): scales images to the page width.
function fitImages() {
    var imgs = document.getElementsByTagName('img');
    for (var i = 0; i < imgs.length; i++) { imgs[i].style.maxWidth = '100%'; }
}
window.addEventListener('load', fitImages);
